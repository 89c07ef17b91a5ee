package b.h.e.z

/** The minified name the models use for Gson's @SerializedName. */
typealias b_2 = com.google.gson.annotations.SerializedName
