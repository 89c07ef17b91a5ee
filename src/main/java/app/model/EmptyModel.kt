/*
 * Declares no fields, so Gson fills nothing when this is the target type.
 */
package app.model

class EmptyModel
