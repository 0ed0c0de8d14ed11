/*
 * Renders an image picker from a state holding a map of image buckets: a loading row while the map
 * is null, a message when no bucket holds an image, and otherwise a header with the current
 * bucket's name above that bucket's image grid. Tapping the header toggles a bucket list that
 * slides down over the grid. Picking a row swaps the bucket the grid shows and closes the list,
 * and touching the dimmed area below the list also closes it. The chosen bucket key and the list's
 * visibility are remembered state inside ImagePickerGridCompose, while selection goes through to
 * ImageGridCompose.
 */
package com.dravelin.featureImagePicker.ui

import android.Manifest
import android.net.Uri
import android.os.Build

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dravelin.featureImagePicker.R
import com.dravelin.featureImagePicker.data.Image
import com.dravelin.featureImagePicker.data.ImageBucket
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

/**
 * Android 13 (API 33) and later use the media-specific image permission; older releases fall back
 * to the broad external storage read permission.
 */
val readPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    Manifest.permission.READ_MEDIA_IMAGES
} else Manifest.permission.READ_EXTERNAL_STORAGE

/**
 * Null from Android 10 (API 29) on, so callers must treat the write permission as optional rather
 * than always request it.
 */
val legacyWritePermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
    Manifest.permission.WRITE_EXTERNAL_STORAGE
} else null


/**
 * Chooses one of three layouts from the bucket map; the header and grid layout also owns the
 * bucket choice and the list's open or closed state.
 */
@Composable
fun ImagePickerGridCompose(
    imageBucketsState: State<Map<String, ImageBucket>?>,
    imageSelectedUris: State<List<Uri>?>,
    onSelect: (Uri) -> Unit
) {
    // Reading value during composition makes this composable recompose whenever the bucket map
    // state changes.
    val imageBuckets = imageBucketsState.value
    when {
        imageBuckets == null -> {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(20.dp))
                Text(
                    text = stringResource(id = R.string.loading),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColor.getOnBrandColor()
                )
            }
        }

        // An empty map also sums to 0, so reaching the else branch guarantees at least one bucket
        // has images, which the first call below relies on.
        imageBuckets.values.sumOf { bucket -> bucket.images.size } == 0 -> {
            Text(
                text = stringResource(id = R.string.no_photos),
                color = AppColor.getOnBrandColor()
            )
        }

        else -> {
            // Remembered without a key, so the first non-empty bucket is chosen only once; later
            // map updates keep the old key. Lookups by this key assume the map is keyed by
            // bucketId, as the previews build it. If the key goes missing, the header shows an
            // empty name and the grid gets an empty list.
            var bucketKeyState by remember {
                mutableStateOf(imageBuckets.values.first { it.images.isNotEmpty() }.bucketId)
            }

            var showBucketListState by remember {
                mutableStateOf(false)
            }

            Box {
                Column {
                    // zIndex keeps this header drawn above its Column sibling, so the list sliding
                    // in from above passes under the header instead of over it.
                    Box(
                        Modifier
                            .defaultMinSize(minHeight = 38.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Toggling means a second tap on the header closes the list again.
                                showBucketListState = !showBucketListState
                            }
                            .background(color = AppColor.getTextPrimaryColor())
                            .zIndex(100f)
                    ) {
                        Row(Modifier.align(Alignment.Center)) {
                            Text(
                                text = imageBuckets[bucketKeyState]?.bucketName ?: "", style = AppTypography.titleSmall,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = AppColor.getBrandColorWithGroup()
                            )

                            Icon(
                                painter = painterResource(id = R.drawable.ic_downarrow),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                tint = AppColor.getBrandColorWithGroup()
                            )
                        }
                    }

                    // The grid comes first in this Box, so the animated list is drawn on top of it
                    // as an overlay rather than pushing it down.
                    Box {
                        ImageGridCompose(
                            images = imageBuckets[bucketKeyState]?.images ?: listOf(),
                            imageSelectedUris = imageSelectedUris,
                            onSelect = onSelect
                        )

                        // The Column scope is named explicitly to reach its AnimatedVisibility
                        // overload from inside the Box. An offset of minus the full height starts
                        // and ends the list just above the Box's top edge.
                        this@Column.AnimatedVisibility(
                            visible = showBucketListState,
                            enter = slideInVertically(
                                initialOffsetY = { -it },
                                animationSpec = tween(easing = LinearOutSlowInEasing)
                            ),
                            exit = slideOutVertically(
                                targetOffsetY = { -it },
                                animationSpec = tween(easing = FastOutLinearInEasing)
                            )
                        ) {
                            BucketList(
                                imageBuckets = imageBuckets,
                                onChangeBucketShown = { bucketKeyState = it },
                                onCloseBucketList = { showBucketListState = false }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A scrolling list of buckets with a dimmed area below it. The experimental opt-in is needed for
 * pointerInteropFilter.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BucketList(
    imageBuckets: Map<String, ImageBucket>,
    onChangeBucketShown: (String) -> Unit,
    onCloseBucketList: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize(1f)) {
        LazyColumn(
            modifier = Modifier
                .background(AppColor.getTextPrimaryColor()),
        ) {
            // Rows follow the map's iteration order; the index-based items call needs a list to
            // index into.
            val buckets = imageBuckets.values.toList()
            items(buckets.size) { index ->
                // Thin separator line above each bucket row
                Row(
                    modifier = Modifier
                        .background(AppColor.getOnBrandColor().copy(alpha = 0.12f))
                        .height(1.dp)
                        .fillMaxWidth()
                ) {
                }

                val bucket = buckets[index]
                Row(modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable {
                        // The bucket is switched before the list is closed, so the list slides
                        // away over the newly shown grid.
                        onChangeBucketShown(bucket.bucketId)
                        onCloseBucketList()
                    }) {
                    // Uses the bucket's first image as its thumbnail, decoded at 150 px and
                    // cropped into a 95 dp square. An empty bucket passes null data, and the error
                    // drawable shows instead.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(bucket.images.firstOrNull()?.url)
                            .size(150)
                            .error(R.drawable.image_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(95.dp),
                        contentScale = ContentScale.Crop,
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 20.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Text(
                            text = bucket.bucketName, modifier = Modifier
                                .fillMaxWidth(1f),
                            color = AppColor.getBrandColorWithGroup(),
                            style = AppTypography.titleSmall
                        )
                        // Shows the bucket's image count as a plain number.
                        Text(
                            text = "${bucket.images.size}", modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(top = 11.dp),
                            color = AppColor.getBrandColorWithGroup(),
                            style = AppTypography.titleSmall
                        )
                    }
                }
            }
        }

        // weight gives this scrim only the height the list leaves, so a list that fills the screen
        // leaves no scrim to tap.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(color = Color.Black.copy(0.4f))
                .fillMaxWidth(1f)
                .pointerInteropFilter {
                    // Returning true consumes every motion event, so any touch on the scrim, even
                    // a down event, closes the list and nothing reaches views beneath it.
                    onCloseBucketList()
                    true
                }
        )
    }
}

@Preview
@Composable
private fun ImagePickerGridComposePreview() {
    // LongRange(1, 100) is inclusive, so the preview bucket holds 100 images with ids 1 to 100,
    // all sharing one Uri.
    val imageBucketsState = mutableStateOf(
        mapOf(
            "key" to ImageBucket("key", "Bucket", LongRange(1, 100).map {
                Image(it, Uri.parse("example.com"))
            })
        )
    )

    // Empty selection list, so the preview starts with nothing selected.
    val im = mutableStateOf(listOf<Uri>())

    ImagePickerGridCompose(
        imageBucketsState = imageBucketsState,
        imageSelectedUris = im,
        onSelect = {}
    )
}

@Preview
@Composable
private fun BucketListPreview() {
    // associateBy keys each bucket by its bucketId, the same keying the picker's lookups expect;
    // the second bucket has two images to show a different count.
    BucketList(
        imageBuckets = listOf(
            ImageBucket("1", "Bucket 1", listOf(Image(1L, Uri.parse("example.com")))),
            ImageBucket(
                "2",
                "Bucket 2",
                listOf(
                    Image(1L, Uri.parse("example.com")),
                    Image(2L, Uri.parse("example.com"))
                )
            )
        ).associateBy { it.bucketId },
        onChangeBucketShown = {},
        onCloseBucketList = {}
    )
}
