/*
 * Holds the application context, the styles factory and the base URL provider as public injected
 * properties; it declares no methods.
 */
package com.dravelin.text2image.state

import android.content.Context
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.text2image.style.StylesFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PromptUiModelMapper @Inject constructor(
    @ApplicationContext val context: Context,
    val stylesFactory: StylesFactory,
    val baseUrlProvider: BaseUrlProvider
)
