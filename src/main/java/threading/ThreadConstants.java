/*
 * Holds DEFAULT, one shared ExecutorConfig that NamedThreadFactory stores.
 */
package threading;

import config.ExecutorConfig;

public interface ThreadConstants {
  ExecutorConfig DEFAULT = new ExecutorConfig(23);
}
