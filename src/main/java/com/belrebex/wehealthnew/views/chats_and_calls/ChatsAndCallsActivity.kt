/*
 * Hosts the chats-and-calls navigation graph and seeds it from the launching intent. The
 * controller is looked up lazily from the host fragment in the layout, so it is first read only
 * after setContentView. On every creation the graph is inflated, given three graph-level arguments
 * whose defaults come from the intent extras (false, 0 or false when absent), and only then
 * assigned to the controller.
 */
package com.belrebex.wehealthnew.views.chats_and_calls

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class ChatsAndCallsActivity : BaseActivity() {

    /**
     * Resolved on first access, so reading it before setContentView would find no host fragment.
     */
    private val navController by lazy {
        supportFragmentManager
            .findFragmentById(R.id.chat_and_calls_fragment)
            .let { it as NavHostFragment }
            .navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chats_and_calls)


        println("ChatsAndCallsActivity = $savedInstanceState")
        // The graph is set on every creation; after recreation the NavController restores its
        // saved back stack onto the graph once it is set again.
        run {
            val graph = navController.navInflater.inflate(R.navigation.chat_and_calls_navigation)
            val startChatNavArg = NavArgument.Builder()
                .setDefaultValue(intent.getBooleanExtra("create_new", false))
                .build()

            val openChatNavArg = NavArgument.Builder()
                .setDefaultValue(intent.getLongExtra("open_chat", 0L))
                .build()

            val showCallHistoryArg = NavArgument.Builder()
                .setDefaultValue(intent.getBooleanExtra("show_calls", false))
                .build()


            // Arguments are added before the graph is assigned so that the start destination
            // receives these defaults.
            graph.addArgument("create_new", startChatNavArg)
            graph.addArgument("open_chat", openChatNavArg)
            graph.addArgument("show_calls", showCallHistoryArg)

            navController.graph = graph
        }
    }


}
