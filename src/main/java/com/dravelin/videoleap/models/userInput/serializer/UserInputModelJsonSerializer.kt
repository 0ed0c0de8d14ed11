/*
 * Builds one shared kotlinx.serialization Json setup that can encode and decode the user-input
 * model's polymorphic types. Each subclass is registered under its base type (TimelineUserInput,
 * ClipUserInput, AudioOriginSource, StickerUserInput.StickerSource), so a value declared by its
 * base type is written with a class discriminator and read back as the concrete class. The init
 * block builds the module first and then hands it to the Json builder, so the module must be
 * assigned before json is.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.videoleap.models.userInput.AdjustLayerUserInput
import com.dravelin.videoleap.models.userInput.AudioOriginSource
import com.dravelin.videoleap.models.userInput.AudioUserInput
import com.dravelin.videoleap.models.userInput.ClipUserInput
import com.dravelin.videoleap.models.userInput.DefocusEffectUserInput
import com.dravelin.videoleap.models.userInput.FilmGrainEffectUserInput
import com.dravelin.videoleap.models.userInput.FilterLayerUserInput
import com.dravelin.videoleap.models.userInput.ImageUserInput
import com.dravelin.videoleap.models.userInput.KaleidoEffectUserInput
import com.dravelin.videoleap.models.userInput.OffsetEffectUserInput
import com.dravelin.videoleap.models.userInput.PatternEffectUserInput
import com.dravelin.videoleap.models.userInput.PixelateEffectUserInput
import com.dravelin.videoleap.models.userInput.PrismEffectUserInput
import com.dravelin.videoleap.models.userInput.RgbEffectUserInput
import com.dravelin.videoleap.models.userInput.ScanEffectUserInput
import com.dravelin.videoleap.models.userInput.ShakeEffectUserInput
import com.dravelin.videoleap.models.userInput.StickerUserInput
import com.dravelin.videoleap.models.userInput.TextUserInput
import com.dravelin.videoleap.models.userInput.TimelineUserInput
import com.dravelin.videoleap.models.userInput.VideoUserInput

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Both properties are assigned once, in init, and callers share them through this single object.
 */
object UserInputModelJsonSerializer {
    val serializersModule: SerializersModule
    val json: Json

    init {
        serializersModule =
            SerializersModule {
                // A concrete class reached through a base-typed field must appear in that base's
                // block, or the library throws when it meets it at runtime.
                polymorphic(TimelineUserInput::class) {
                    subclass(AdjustLayerUserInput::class)
                    subclass(AudioUserInput::class)
                    subclass(FilterLayerUserInput::class)
                    subclass(ImageUserInput::class)
                    subclass(TextUserInput::class)
                    subclass(VideoUserInput::class)
                    subclass(RgbEffectUserInput::class)
                    subclass(PixelateEffectUserInput::class)
                    subclass(DefocusEffectUserInput::class)
                    subclass(PrismEffectUserInput::class)
                    subclass(KaleidoEffectUserInput::class)
                    subclass(PatternEffectUserInput::class)
                    subclass(StickerUserInput::class)
                    subclass(ScanEffectUserInput::class)
                    subclass(ShakeEffectUserInput::class)
                    subclass(OffsetEffectUserInput::class)
                    subclass(FilmGrainEffectUserInput::class)
                }
                // ImageUserInput and VideoUserInput are registered again here, because
                // registrations are per base type and a ClipUserInput-typed field does not see the
                // TimelineUserInput list.
                polymorphic(ClipUserInput::class) {
                    subclass(ImageUserInput::class)
                    subclass(VideoUserInput::class)
                }
                polymorphic(AudioOriginSource::class) {
                    // Each nested source passes its serializer explicitly instead of using the
                    // reified subclass(KClass) form used above.
                    subclass(AudioOriginSource.VoiceOver::class, AudioOriginSource.VoiceOver.serializer())
                    subclass(AudioOriginSource.UserMusic::class, AudioOriginSource.UserMusic.serializer())
                    subclass(AudioOriginSource.VideoUnlinked::class, AudioOriginSource.VideoUnlinked.serializer())
                    subclass(AudioOriginSource.Videoleap::class, AudioOriginSource.Videoleap.serializer())
                    subclass(AudioOriginSource.Storyblocks::class, AudioOriginSource.Storyblocks.serializer())
                    subclass(AudioOriginSource.Epidemic::class, AudioOriginSource.Epidemic.serializer())
                }
                // Only the Video and Image sticker sources are decodable through the StickerSource
                // base.
                polymorphic(StickerUserInput.StickerSource::class) {
                    subclass(
                        StickerUserInput.StickerSource.Video::class,
                        StickerUserInput.StickerSource.Video.serializer()
                    )
                    subclass(
                        StickerUserInput.StickerSource.Image::class,
                        StickerUserInput.StickerSource.Image.serializer()
                    )
                }
            }

        json = Json {
            // The qualifier is needed: inside the Json builder an unqualified serializersModule
            // means the builder's own property, so the line would assign it to itself and drop
            // these registrations.
            this.serializersModule = UserInputModelJsonSerializer.serializersModule
            // JSON fields that the target class does not declare are skipped instead of failing
            // decoding, so input carrying extra fields still loads.
            ignoreUnknownKeys = true
        }
    }
}
