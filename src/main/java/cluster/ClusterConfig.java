package cluster;

import java.util.LinkedHashSet;

public final class ClusterConfig extends D3.b_2 {
    public final int maxItems = 100;
    /**
     * Insertion-ordered. Equal merchants collapse to one item, which addMerchants relies on.
     */
    public final LinkedHashSet<MerchantClusterItem> clusterItems = new LinkedHashSet<>();
    public final t5.a_2 quadTree = new t5.a_2(new r5.a_2(0, 1, 0, 1), 0);

    public ClusterConfig() {
        super(4);
    }
}
