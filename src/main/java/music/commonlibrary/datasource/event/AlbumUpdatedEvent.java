/*
 * Holds no fields or methods, so an instance carries nothing beyond its type.
 */
package music.commonlibrary.datasource.event;

public class AlbumUpdatedEvent {
}
