package com.dravelin.featureDoubleExposure;

import com.dravelin.featureBrushes.LocalBrushState;
import com.dravelin.libProcessor.preprocess.SnapshotReason;
import com.dravelin.libState.LayoutInstructions;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public final class DoubleExposureState {
   @NotNull
   public final LocalBrushState brushState = new LocalBrushState(SnapshotReason.DOUBLE_EXPOSURE);
   @NotNull
   public String lastSnapshotId = "";
   @NotNull
   public LayoutInstructions layoutInstructions = new LayoutInstructions(null, null, null, 63);
   @NotNull
   public final BufferedChannel channel;
   @NotNull
   public final MutableStateFlow<Boolean> loadingFlow;
   /**
    * Starts as null.
    */
   @Nullable
   public String errorMessage;
   public boolean isDirty;
   public boolean isLoading;

   @Inject
   public DoubleExposureState() {
      // Buffered channel (capacity -2 = BUFFERED) with default options
      this.channel = (BufferedChannel) ChannelKt.a(-2, null, 6);
      // A StateFlow always holds a value, so collectors see false before any load begins.
      this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
   }
}
