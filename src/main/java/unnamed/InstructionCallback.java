package unnamed;

import com.dravelin.pixaloop.features.OverlayItemModel;
import com.dravelin.pixaloop.features.SessionState;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Kind 10 finds the asset a session's overlay shows: the label of its first overlay, or empty when
 * it has none.
 */
public final class InstructionCallback implements Callable<Optional<String>> {
    public final SessionState sessionState;
    public final int kind;

    public InstructionCallback(SessionState sessionState, int kind) {
        this.sessionState = sessionState;
        this.kind = kind;
    }

    @Override
    public Optional<String> call() {
        if (sessionState.getOverlayModel() == null) {
            return Optional.empty();
        }
        return sessionState.getOverlayModel().getOverlays().stream().findFirst().map(OverlayItemModel::getLabel);
    }
}
