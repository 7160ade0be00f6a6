package util;

import app.events.EditorLista;

import com.google.firebase.database.DataSnapshot;

import functions.SnapshotMapper;

import java.util.ArrayList;

/** Builds an editor list from a list node: each child, in order, through the mapper. */
public final class SnapshotLists {
    private SnapshotLists() {
    }

    public static EditorLista parseList(DataSnapshot snapshot, SnapshotMapper mapper) {
        ArrayList list = new ArrayList();
        for (DataSnapshot child : snapshot.getChildren()) {
            list.add(mapper.invoke(child));
        }
        return new EditorLista(list);
    }
}
