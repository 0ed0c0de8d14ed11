/*
 * Previews the gender screen in Individual mode with three options, using no-op callback objects
 * so nothing reacts to taps.
 */
package com.dravelin.featureYouniverse.ui.gender

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.model.GenderUiElement
import com.dravelin.libAiNetwork.model.ConceptType

@Preview
@Composable
private fun IntroGenderPreview(){
    val listOfGenderValues = listOf(
        GenderUiElement(ConceptType.MAN, "Male"),
        GenderUiElement(ConceptType.WOMAN, "Female"),
        GenderUiElement(ConceptType.PERSON, "Duck")
    )
    // This is a separate instance with the same contents as the first option. It shows as selected
    // only if GenderUiElement's equals compares contents.
    val chosenGender = remember { mutableStateOf(GenderUiElement(ConceptType.MAN, "Male")) }
    IntroGenderScreen(
        listOfGenderValues,
        chosenGender,
        AvatarMode.Individual,
        IntroGenderPreviewOnBack,
        IntroGenderPreviewOnGenderSelected,
        IntroGenderPreviewOnContinue
    )
}
