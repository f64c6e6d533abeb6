/*
 * Wraps the server's code, message and record. Success needs both code 200 and a record, so a 200
 * with no record counts as a failure.
 */
package unnamed

import com.ixvirex.common.db.entity.Record

/** What the server answered to a withdrawal: the new record on success, else the server's message. */
class WithdrawResult(private val code: Int, private val msg: String?, private val record: Record?) {
    fun isSuccess(): Boolean = code == 200 && record != null

    fun message(): String? = msg

    /** The argument of the result destination: the id of the new record. */
    fun actionArgs(): Int = record!!.id
}
