/*
 * A single-method interface: apply produces a q_2 from an l_2 and the current q_2, plus a flag for
 * cache lookups.
 */
package app.engine;

import s4.l_2;
import s4.q_2;

public interface ResourceTransform {
    q_2 apply(l_2 previousDataProvider, q_2 currentResource, boolean isCacheLookup);
}
