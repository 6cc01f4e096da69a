/*
 * Empty class; an instance conveys only its type, with no data attached.
 */
package music.commonlibrary.datasource.event;

public class ArtistUpdatedEvent {
}
