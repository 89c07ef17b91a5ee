package app.model

/**
 * Both fields default to null. The annotation keys are snake_case and the properties are
 * camelCase.
 */
data class ChildListItem(
    @field:b.h.e.z.b_2("user_id") val userId: String? = null,
    @field:b.h.e.z.b_2("user_name") val username: String? = null
) // user id and username
