package listeners;

/** Something on screen that a close tap dismisses (a dialog, a sheet, a card). */
public interface Dismissible {
    void dismiss();
}
