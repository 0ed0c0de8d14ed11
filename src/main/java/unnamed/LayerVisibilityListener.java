/*
 * Listens to a Lottie keyframe animation, and on each a() callback passes the layer's v whether
 * q.l() on that layer equals 1.0. The comparison is an exact float equality, so 0.9999 gives
 * false.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void a() {
        BaseLayer baseLayer = this.layer;
        baseLayer.v(baseLayer.q.l() == 1.0F);
    }
}
