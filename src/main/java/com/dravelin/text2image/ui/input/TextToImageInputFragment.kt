/*
 * Collects a text prompt and an optional style, then navigates to the results screen. The user
 * fills in the prompt by typing or by tapping a suggestion chip, and picks a style by tapping an
 * item in the styles grid. Edits and taps are sent to the view model. Its state flow is collected
 * back into the adapters' selection and the style list's visibility. navigateToResults reads the
 * prompt and selections from that state, not from the views. On first use, tapping generate
 * records acceptance of the terms, which also changes the button label and whether the terms text
 * is shown the next time the view is built.
 */
package com.dravelin.text2image.ui.input

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.dravelin.common.utils.ui.makeLinks
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.libUtil.utils.IntentUtils
import com.dravelin.text2image.R
import com.dravelin.text2image.ui.T2iActionBar
import com.dravelin.text2image.utils.LoadableResource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.TextEditorActionListener

@AndroidEntryPoint
class TextToImageInputFragment : Hilt_TextToImageInputFragment(R.layout.fragment_text_to_image) {

    /**
     * Both adapters are assigned in onViewCreated, so they must not be touched before the view
     * exists.
     */
    lateinit var chipsAdapter: PromptItemsAdapter
    lateinit var stylesAdapter: StyleItemsAdapter
    /**
     * Assigned in onCreate because it needs a Context.
     */
    lateinit var aiTermsPrefs: AiTAndCPrefs

    /**
     * Read once in onCreate and set to true on the first generate tap; the button label and terms
     * visibility are decided from it only while the view is built.
     */
    var aiTermsAccepted: Boolean = false

    internal val viewModel: TextToImageInputViewModel by viewModels()

    private val navArgs: TextToImageInputFragmentArgs by navArgs()
    /**
     * Built lazily from the navigation arguments on first use in onViewCreated; style title and
     * suggestion are always null here.
     */
    private val userInput: TextToImageUserInput by lazy {
        TextToImageUserInput(
            prompt = navArgs.prompt,
            styleId = navArgs.styleId,
            styleTitle = null,
            suggestedTextSelected = null
        )
    }

    /**
     * Cleared in onDestroyView so views aren't held past the view lifecycle; the state collector
     * reaches it only through safe calls.
     */
    internal var viewHolder: TextToImageViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aiTermsPrefs = AiTAndCPrefs(requireContext())
        aiTermsAccepted = aiTermsPrefs.isTextToImageTermsAccepted()
        // Registered with the fragment as lifecycle owner and enabled from the start, so system
        // back does the same as the action bar's back: pop the back stack, then notify the view
        // model.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                    viewModel.onBackPressed()
                }
            }
        )
    }

    override fun onDestroyView() {
        viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val holder = TextToImageViewHolder(v)
        viewHolder = holder
        holder.apply {
            composeView.setContent {
                AppTheme {
                    T2iActionBar(null) {
                        findNavController().popBackStack()
                        viewModel.onBackPressed()
                    }
                }
            }

            editText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Generate is enabled only for non-empty text. Every change, including setText
                    // from chips, the clear button and the initial prompt, is forwarded to the
                    // view model.
                    generateButton.isEnabled = s?.isNotEmpty() ?: false
                    viewModel.manualTextUpdate(s?.toString())
                }
            })
            editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            editText.setOnEditorActionListener(TextEditorActionListener(this@TextToImageInputFragment))

            // Clearing goes through the watcher, which disables generate and sends empty text to
            // the view model.
            clearButton.setOnClickListener {
                editText.text = null
            }

            val chipsItemClickListener = object : PromptItemsAdapter.ItemClickListener {
                override fun onItemClick(chipItem: PromptItemsAdapter.PromptItem) {
                    viewModel.trackButtonPressed(chipItem.text)
                    // Tapping the selected chip again clears the selection and the text. Example:
                    // with "cat" selected, tapping "cat" selects null and sets "". Tapping "dog"
                    // selects it, sets "dog" and puts the cursor at 3.
                    when (viewModel.state.value.selectedPrompt) {
                        chipItem -> {
                            viewModel.selectPrompt(null)
                            editText.setText("")
                        }
                        else -> {
                            viewModel.selectPrompt(chipItem)
                            editText.setText(chipItem.text)
                            editText.setSelection(chipItem.text.length)
                        }
                    }
                }
            }

            chipsAdapter = PromptItemsAdapter(requireContext(), chipsItemClickListener)

            chipGroup.run {
                // One horizontal row, so chips scroll sideways.
                layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                adapter = chipsAdapter
            }

            // Suggestions are submitted once; later state updates only change which chip is
            // selected.
            chipsAdapter.submitList(
                viewModel.promptSuggestions.map { PromptItemsAdapter.PromptItem(it) }
            )

            generateButton.text =
                getText(if (aiTermsAccepted) R.string.text_to_image_generate else R.string.text_to_image_get_to_work)
            // The first tap saves acceptance before navigating. Acceptance stays saved even if
            // navigateToResults then finds the prompt empty.
            generateButton.setOnClickListener {
                if (!aiTermsAccepted) {
                    aiTermsPrefs.acceptTextToImageTerms()
                    aiTermsAccepted = true
                }
                navigateToResults()
            }

            // The terms string takes the link text as a format argument, so makeLinks can find
            // that same substring and make it clickable.
            termsView.text = getString(
                R.string.text_to_image_generate_terms_with_link,
                getString(R.string.text_to_image_terms_of_use_link)
            )
            if (aiTermsAccepted) {
                termsView.visibility = View.GONE
            } else {
                termsView.makeLinks(
                    getString(R.string.text_to_image_terms_of_use_link) to View.OnClickListener {
                        viewModel.trackButtonPressed("Text to Image ToU")
                        // A false result from openLinkInFragment means the page could not be
                        // opened; a short error toast is then shown, but only while the fragment
                        // is attached to an activity.
                        if (!with(IntentUtils) { this@TextToImageInputFragment.openLinkInFragment("https://static.vendor.example/legal/ai-terms-of-use.html#bookmark144") }
                        ) {
                            val errorMsg: String =
                                resources.getString(R.string.generic_error_message)
                            if (activity != null) {
                                requireActivity().runOnUiThread {
                                    Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                )
            }

            val styleItemClickListener = object : StyleItemsAdapter.ItemClickListener {
                override fun onItemClick(styleItem: StyleItemsAdapter.StyleItem) {
                    viewModel.trackButtonPressed(styleItem.name)
                    // Same toggle rule as the chips: tapping the selected style deselects it.
                    if (viewModel.state.value.selectedStyle == styleItem) {
                        viewModel.selectStyle(null)
                    } else {
                        viewModel.selectStyle(styleItem)
                    }
                }
            }
            stylesAdapter = StyleItemsAdapter(
                requireContext(),
                Glide.with(this@TextToImageInputFragment),
                styleItemClickListener
            )

            stylesRecyclerView.run {
                // Two horizontal rows; clipToPadding false lets items scroll through the padding
                // instead of being cut at it.
                layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                clipToPadding = false
                adapter = stylesAdapter
            }

            // Starts empty; styles arrive only through a LOADED state below.
            stylesAdapter.submitList(
                emptyList()
            )

            // Collects only while the view lifecycle is at least started. distinctUntilChanged
            // skips equal states. Each new state redraws both adapters fully to show the current
            // selection.
            lifecycleScope.launch {
                viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().collect { state ->
                    stylesAdapter.selectedItem = state.selectedStyle
                    stylesAdapter.notifyDataSetChanged()
                    chipsAdapter.selectedItem = state.selectedPrompt
                    chipsAdapter.notifyDataSetChanged()

                    // LOADING shows the progress group and hides the list; ERROR hides both.
                    // LOADED submits the styles and shows the list. Any other status leaves
                    // visibility unchanged.
                    when (state.stylesLoadingStatus) {
                        LoadableResource.LOADING -> {
                            this@TextToImageInputFragment.viewHolder?.stylesProgressGroup?.visibility = View.VISIBLE
                            this@TextToImageInputFragment.viewHolder?.stylesRecyclerView?.visibility = View.GONE
                        }
                        is LoadableResource.ERROR -> {
                            this@TextToImageInputFragment.viewHolder?.stylesProgressGroup?.visibility = View.GONE
                            this@TextToImageInputFragment.viewHolder?.stylesRecyclerView?.visibility = View.GONE
                        }
                        is LoadableResource.LOADED -> {
                            stylesAdapter.submitList(state.stylesLoadingStatus.data)
                            this@TextToImageInputFragment.viewHolder?.stylesRecyclerView?.visibility = View.VISIBLE
                            this@TextToImageInputFragment.viewHolder?.stylesProgressGroup?.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }

            // Runs after the watcher is added, so the prompt from the arguments reaches the view
            // model and enables the button.
            editText.setText(userInput.prompt)

            // A preselected style is applied only when the arguments carry a style id.
            if (userInput.styleId != null) {
                viewModel.setPreselectedItem(userInput)
            }

            viewModel.analytics.observeLifecycle(this@TextToImageInputFragment)
        }
    }

    fun navigateToResults() {
        // The prompt comes from view model state, which the text watcher keeps in step with the
        // field; null or empty text means no navigation.
        val prompt = viewModel.state.value.text
        if (!prompt.isNullOrEmpty()) {
            val selectedStyle = viewModel.state.value.selectedStyle
            val selectedPrompt = viewModel.state.value.selectedPrompt

            // Style id, title and suggestion text are null when nothing is selected.
            val action = TextToImageInputFragmentDirections.InputToResults(
                prompt = prompt,
                styleId = selectedStyle?.id,
                styleTitle = selectedStyle?.name,
                suggestedTextSelected = selectedPrompt?.text
            )
            // Passes this fragment's destination id together with the action, so navigation is
            // tied to the input screen being the current destination.
            findNavController().navigateIfOnDestination(R.id.textToImageInputFragment, action)
        }
    }
}
