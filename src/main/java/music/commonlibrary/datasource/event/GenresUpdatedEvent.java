/*
 * Contains no members, so only the class itself distinguishes this event.
 */
package music.commonlibrary.datasource.event;

public class GenresUpdatedEvent {
}
