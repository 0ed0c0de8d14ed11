package unnamed;

import androidx.core.splashscreen.SplashScreenViewProvider;

/** Removes the splash screen's view once its exit animation ends. */
public final class SplashViewRemover implements Runnable {
    public final SplashScreenViewProvider provider;

    public SplashViewRemover(SplashScreenViewProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.remove();
    }
}
