/*
 * Declares an interface that extends ActiveToolbarParams and adds no members.
 */
package com.dravelin.featureAiTransform.toolbar;

import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams;

public interface BaseAiTransformToolbarParams extends ActiveToolbarParams {
}
