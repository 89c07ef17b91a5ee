/*
 * Room queries over User rows for listing, lookup by userid, insert, deletion and selection.
 * insert keeps Room's default abort strategy, so inserting an existing userid fails.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserDao {
    @Query("SELECT * FROM User")
    fun getAll(): List<User>

    /**
     * Returns one row, so if several rows have isselected = 1 only the first comes back, and
     * clearSelection should run before another account is marked.
     */
    @Query("SELECT * FROM User WHERE isselected = 1")
    fun getSelected(): User?

    @Insert
    fun insert(user: User)

    @Query("DELETE FROM User WHERE userid = :userId")
    fun deleteByUserId(userId: String)

    @Query("UPDATE User SET isselected = 0")
    fun clearSelection()

    @Query("DELETE FROM User")
    fun deleteAll()

    @Query("SELECT * FROM User WHERE userid = :userId")
    fun findByUserId(userId: String): User?

}
