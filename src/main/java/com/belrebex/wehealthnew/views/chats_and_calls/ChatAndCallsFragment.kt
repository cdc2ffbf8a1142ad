/*
 * Hosts a nested navigation graph that switches between a chats screen and a calls screen using
 * two checkable controls. onCreateView inflates the layout; onViewCreated inflates the inner graph
 * and attaches the incoming create_new and open_chat values to it as graph arguments. It then
 * installs the graph and, when show_calls was passed on first creation, opens the calls screen.
 * Each toggle navigates with single-top options, and the back button finishes the hosting
 * activity.
 */
package com.belrebex.wehealthnew.views.chats_and_calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgument
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentChatAndCallsBinding

class ChatAndCallsFragment : Fragment() {

    private lateinit var binding: FragmentChatAndCallsBinding
    /**
     * Read from this fragment's arguments through ChatAndCallsFragmentArgs.fromBundle, so missing
     * keys become false or 0.
     */
    private val args: ChatAndCallsFragmentArgs by navArgs()
    /**
     * Lazy because the child NavHostFragment exists only after the layout is inflated; touching
     * this before onViewCreated makes the non-null cast fail.
     */
    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.chat_or_calls_fragment) as NavHostFragment).navController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatAndCallsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The graph is set on every creation; after recreation the NavController restores its
        // saved back stack onto the graph once it is set again.
        run {
            val navGraph = navController.navInflater.inflate(R.navigation.chat_or_calls_navigation)

            // Graph-level defaults let the start destination pick up the caller's create_new and
            // open_chat values without an explicit bundle.
            val createNew = NavArgument.Builder().setDefaultValue(args.createNew).build()
            val openChat = NavArgument.Builder().setDefaultValue(args.openChat).build()
            navGraph.addArgument("create_new", createNew)
            navGraph.addArgument("open_chat", openChat)
            navController.graph = navGraph
            // On recreation the restored back stack already holds the calls screen, so navigating
            // again is skipped; setting isChecked here does not navigate twice because the calls
            // listener is attached later.
            if (args.showCalls && savedInstanceState == null) {
                binding.calls.isChecked = true
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build()
                navController.navigate(R.id.callsFragment, null, options)
            }
        }
        binding.back.setOnClickListener {
            activity?.finish()
        }
        // The callback also fires with false when a control is unchecked; only the newly checked
        // side navigates.
        binding.chats.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build()
                // Explicit values override the graph defaults, so returning to chats by the toggle
                // never reopens the chat or creation flow that was requested on entry.
                val bundle = Bundle().apply {
                    putBoolean("create_new", false)
                    putLong("open_chat", 0)
                }
                navController.navigate(R.id.chatsFragment, bundle, options)
            }
        }
        binding.calls.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build()
                navController.navigate(R.id.callsFragment, null, options)
            }
        }
    }

}
