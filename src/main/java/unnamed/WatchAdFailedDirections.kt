/*
 * Builds the NavDirections for the lottery action and packs goWatchAd into its arguments Bundle.
 * As a data class, two actions with the same flag are equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvirex.lottery.R

/** The actions of WatchAdFailedFragment (as Safe Args writes them). */
class WatchAdFailedDirections private constructor() {
    private data class Action(val goWatchAd: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_lottery

        override fun getArguments(): Bundle = Bundle().apply { putBoolean("goWatchAd", goWatchAd) }
    }

    companion object {
        /**
         * goWatchAd defaults to false, so createAction() with no argument navigates with the flag
         * off.
         */
        fun createAction(goWatchAd: Boolean = false): NavDirections = Action(goWatchAd)
    }
}
