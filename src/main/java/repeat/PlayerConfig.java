package repeat;

/**
 * How often a GIF plays through: a fixed number of loops ({@link FixedCount}) or without end
 * ({@link InfiniteCount}).
 */
public sealed interface PlayerConfig permits FixedCount, InfiniteCount {
}
