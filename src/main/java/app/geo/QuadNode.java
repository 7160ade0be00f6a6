package app.geo;

import cluster.MerchantClusterItem;
import geometry.GeoBounds;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Quadtree: узел = ограничивающая область {@link GeoBounds};
 * внутренний узел хранит четыре дочерние области с индексами
 * {@code 0 = (x < centerX, y < centerY), 1 = (x >= centerX, y < centerY),
 * 2 = (x < centerX, y >= centerY), 3 = (x >= centerX, y >= centerY)}.
 * <p>
 * Точка попадает ровно в одну ветвь; на границе между
 * четвертями точка относится к ветви с большей координатой (строгое {@code <}
 * по координате среза сужает ветвь с меньшей).
 * <p>
 * Предел глубины гарантирует корректную работу
 * даже при большом числе точек в одной ячейке (нет бесконечной
 * рекурсии), поэтому узел может хранить всю кучу совпадающих точек.
 */
public final class QuadNode {

    // Максимум 50 точек в одном узле, после чего расщепляем.
    private static final int SPLIT_THRESHOLD = 50;
    // Жесткий предел глубины: защита от бесконечной рекурсии при совпадающих точках.
    private static final int MAX_DEPTH = 40;

    /** Ограничивающая область этого узла. */
    public final GeoBounds bounds;
    /** Глубина узла. Применяется только в {@link #insert}. */
    public final int depth;

    // Лист хранит точки в points (создается при первой вставке);
    // после расщепления points == null, а точки лежат в children.
    public LinkedHashSet<MerchantClusterItem> points;
    /**
     * Only one of points and children is in use at a time. After a split, children always holds
     * exactly four nodes in index order 0..3, and the quadrant choice in insert relies on that
     * order.
     */
    public ArrayList<QuadNode> children;

    public QuadNode(double sMinX, double sMaxX, double sMinY, double sMaxY, int depth) {
        this(new GeoBounds(sMinX, sMaxX, sMinY, sMaxY), depth);
    }

    public QuadNode(GeoBounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * Рекурсивно вставляет точку {@code p} в поддерево.
     * <p>
     * Если {@link #children} существует — выбирает дочерний квадрант по
     * центру области этого узла и рекурсивно углубляется.
     * Иначе (лист) добавляет точку в {@link #points} и, если ее новый
     * размер &gt; {@link #SPLIT_THRESHOLD} и глубина &lt; {@link #MAX_DEPTH},
     * расщепляет узел: создает 4 дочерние области
     * и перераспределяет все свои точки в них.
     * <p>
     * На границе {@link #MAX_DEPTH} точки просто накапливаются в листе
     * без расщепления.
     */
    public final void insert(double x, double y, MerchantClusterItem p) {
        // An internal node keeps no points of its own; each point goes down to exactly one child.
        // Example: with centerX = 50 and centerY = 20, (50, 10) goes to index 1 and (49, 20) goes
        // to index 2.
        if (children != null) {
            int idx;
            if (y < bounds.centerY) {
                idx = x < bounds.centerX ? 0 : 1;
            } else {
                idx = x < bounds.centerX ? 2 : 3;
            }
            children.get(idx).insert(x, y, p);
            return;
        }

        if (points == null) {
            points = new LinkedHashSet<>();
        }
        // Adding an item the set already holds does not grow it, so a repeat insert cannot trigger
        // a split.
        points.add(p);

        // The split happens on the 51st distinct item. Nodes at depth 40 never split, so items
        // with identical coordinates pile up there instead of recursing forever.
        if (points.size() > SPLIT_THRESHOLD && depth < MAX_DEPTH) {
            children = new ArrayList<>(4);

            // Создаем 4 дочерние области в порядке индексов 0..3 (см. описание класса).
            children.add(new QuadNode(bounds.minX, bounds.centerX, bounds.minY, bounds.centerY, depth + 1));
            children.add(new QuadNode(bounds.centerX, bounds.maxX, bounds.minY, bounds.centerY, depth + 1));
            children.add(new QuadNode(bounds.minX, bounds.centerX, bounds.centerY, bounds.maxY, depth + 1));
            children.add(new QuadNode(bounds.centerX, bounds.maxX, bounds.centerY, bounds.maxY, depth + 1));

            // Перераспределяем все свои точки в дочерние.
            LinkedHashSet<MerchantClusterItem> old = points;
            // points is cleared before reinsertion so the node ends up purely internal.
            // Reinsertion reads q.point, not the x and y first passed in, so callers must pass p's
            // own coordinates or p may move to another quadrant after a split. If every item falls
            // into one child, that child splits again at once.
            points = null;
            for (MerchantClusterItem q : old) {
                double qx = q.point.x;
                double qy = q.point.y;
                insert(qx, qy, q);
            }
        }
    }

    /**
     * Собирает в {@code out} все точки, попавшие в {@code b}.
     * <p>
     * <ul>
     *   <li>Если область узла и {@code b} не пересекаются,
     *       ничего не делаем.</li>
     *   <li>Если узел — внутренний (есть {@link #children}), делегируем
     *       сборку дочерним узлам.</li>
     *   <li>Если узел — лист (есть {@link #points}):
     *       <ul>
     *         <li>Если вся область узла полностью внутри запрошенной
     *             {@code b} — добавляем все точки.</li>
     *         <li>Иначе — проверяем каждую точку через
     *             {@code b.contains(x, y)} и добавляем
     *             только попавшие.</li>
     *       </ul></li>
     * </ul>
     */
    public final void collectInBounds(GeoBounds b,
                       ArrayList<MerchantClusterItem> out) {
        // The overlap test uses strict <, so a node that only shares an edge with b is treated as
        // disjoint and skipped.
        if (!(b.minX < bounds.maxX
                && bounds.minX < b.maxX
                && b.minY < bounds.maxY
                && bounds.minY < b.maxY)) return;

        if (children != null) {
            for (QuadNode c : children) {
                c.collectInBounds(b, out);
            }
            return;
        }

        // A leaf that never received a point adds nothing. Results are appended to out, which is
        // never cleared here.
        if (points != null) {
            if (bounds.minX >= b.minX
                    && bounds.maxX <= b.maxX
                    && bounds.minY >= b.minY
                    && bounds.maxY <= b.maxY) {
                // Вся область узла полностью внутри запрошенной области.
                out.addAll(points);
            } else {
                // Проверяем каждую точку отдельно.
                for (MerchantClusterItem p : points) {
                    if (b.contains(p.point.x, p.point.y)) {
                        out.add(p);
                    }
                }
            }
        }
    }
}
