package mobi.telvonia.pszczew.controllers.stamps.details.events;

/**
 * Event zmiany pieczatek: listy kampanii i szczegoly kampanii pobieraja dane ponownie
 */
public class StampAddedEvent {
}
