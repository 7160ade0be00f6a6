package functions;

import app.events.DataEOrarioMapper;
import app.events.FiltroCategoriaMapper;
import app.events.ImmagineMapper;
import app.events.TariffaMapper;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Maps one child of a list node to its model; kind picks the model: 15 date and time, 16 cover image,
 * 17 fare, 18 and 19 linked category or place.
 */
public final class SnapshotMapper extends Lambda implements Function1 {
    public final int kind;

    public SnapshotMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        DataSnapshot snapshot = (DataSnapshot) p;
        switch (kind) {
            case 15:
                return DataEOrarioMapper.fromSnapshot(snapshot);
            case 16:
                return ImmagineMapper.fromSnapshot(snapshot);
            case 17:
                return TariffaMapper.fromSnapshot(snapshot);
            default:
                return FiltroCategoriaMapper.fromSnapshot(snapshot);
        }
    }
}
