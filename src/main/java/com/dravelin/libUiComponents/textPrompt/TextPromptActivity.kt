/*
 * Shows a full-screen Compose editor for a text prompt and hands the entered text back to the
 * caller as an activity result. Callers launch it with the intent from createIntent, which packs
 * the starting prompt, trending items, character limits and an analytics name as extras. The page
 * draws its state from the view model and sends accept and reject to it. The view model answers
 * through an event channel, which this activity collects to either just finish or set RESULT_OK
 * with the prompt before finishing.
 */
package com.dravelin.libUiComponents.textPrompt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class TextPromptActivity : Hilt_TextPromptActivity() {

    /**
     * The producer lambdas defer reading the store, factory and creation extras until the view
     * model is first read, which happens in onCreate after the activity is attached.
     */
    private val viewModelDelegate = ViewModelLazy(
        viewModelClass = TextPromptViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    private val viewModel: TextPromptViewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            // Ties disposal of the composition to the view tree lifecycle being destroyed, so the
            // page does not outlive the activity.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    TextPromptPage(
                        viewModel._prompt, viewModel._trendingItems, viewModel._maxCharCount,
                        viewModel._charCountDisplayedFrom,
                        onTrendingItemSelected = {},
                        accept = viewModel::accept,
                        reject = viewModel::reject)
                }
            }
        })
        // Closes the screen on view model events, handing back the accepted prompt when there is one.
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts after a
            // stop, so finish and setResult are only called from a started activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventChannel.receiveAsFlow().collect { event ->
                    when (event) {
                        TextPromptViewModel.Event.Close -> finish()
                        is TextPromptViewModel.Event.Return -> {
                            // A fresh intent holds only the result extras: the prompt under RESULT
                            // and the trending flag under IS_FROM_TRENDING.
                            val intent = Intent()
                            intent.putExtra(RESULT, event.prompt)
                            intent.putExtra(IS_FROM_TRENDING, event.fromTrending)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val RESULT = "result"

        fun createIntent(
            context: Context,
            trendingItems: List<Parcelable>,
            prompt: String?,
            analyticsFeatureName: String?
        ) = Intent(context, TextPromptActivity::class.java).apply {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type.
            putParcelableArrayListExtra("trendingItems", ArrayList(trendingItems))
            putExtra(PROMPT, prompt)
            // These are fixed values: a maximum count of 170 and a display threshold of 150,
            // leaving 20 characters between them.
            putExtra(MAX_CHAR_COUNT, 170)
            putExtra(CHAR_COUNT_DISPLAYED_FROM, 150)
            putExtra(ANALYTICS_FEATURE_NAME, analyticsFeatureName)
        }
    }
}

private const val PROMPT = "prompt"
private const val MAX_CHAR_COUNT = "maxCharCount"
private const val CHAR_COUNT_DISPLAYED_FROM = "charCountDisplayedFrom"
private const val ANALYTICS_FEATURE_NAME = "analyticsFeatureName"

private const val IS_FROM_TRENDING = "from_trending"

