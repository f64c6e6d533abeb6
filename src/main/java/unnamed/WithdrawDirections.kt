/*
 * A singleton object that builds the one navigation action to the withdraw result screen, with the
 * record id stored in the Bundle under "id".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvirex.lottery.R

/** The actions of the withdrawal screens (as Safe Args writes them): the result is the withdrawal's detail. */
object WithdrawDirections {
    private data class ActionToWithdrawResult(val id: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_withdraw_result

        override fun getArguments(): Bundle = Bundle().apply { putInt("id", id) }
    }

    fun actionToWithdrawResult(id: Int): NavDirections = ActionToWithdrawResult(id)
}
