/*
 * actionToDetail wraps an id in a NavDirections for R.id.action_to_detail whose fresh Bundle
 * carries it under "id"; actions with equal ids are equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvirex.lottery.R

/** The actions of ProcessPageFragment (as Safe Args writes them). */
object ProcessPageFragmentDirections {
    private data class ActionToDetail(val id: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_detail

        override fun getArguments(): Bundle = Bundle().apply { putInt("id", id) }
    }

    fun actionToDetail(id: Int): NavDirections = ActionToDetail(id)
}
