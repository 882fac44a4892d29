package oracle.adf.view.rich.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Stand-in for the host framework's dialog event: a FacesEvent that carries the outcome with which
 * a dialog was closed. No listener type of its own takes it.
 */
public class DialogEvent extends FacesEvent {
    public enum Outcome { ok, cancel }

    public DialogEvent(UIComponent source, Outcome outcome) {
        super(source);
        _outcome = outcome;
    }

    public Outcome getOutcome() {
        return _outcome;
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }

    private final Outcome _outcome;
}
