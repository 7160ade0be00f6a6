/*
 * Rebuilds the event models from a Parcel, one model per kind from 7 to 20, and makes typed arrays
 * for them. Java evaluates constructor arguments left to right, so each argument list is also the
 * read order: reordering arguments or helper calls changes which bytes each field gets. Optional
 * parts go through value and nested, which read a presence int and, if it is non-zero, recurse
 * into a creator of a fixed kind. Any other kind throws IllegalStateException in both create and
 * array.
 */
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.EditorLista;
import app.events.EditorValueBoolean;
import app.events.EditorValueM;

import com.dalbetro.smac_card.fragments.events.AcquistoM;
import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;
import com.dalbetro.smac_card.fragments.events.ContattiM;
import com.dalbetro.smac_card.fragments.events.DataEOrarioM;
import com.dalbetro.smac_card.fragments.events.EditorImmagineM;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.FiltroCategoriaAssociataM;
import com.dalbetro.smac_card.fragments.events.ImmagineM;
import com.dalbetro.smac_card.fragments.events.LuogoEventoM;
import com.dalbetro.smac_card.fragments.events.TariffaM;
import com.dalbetro.smac_card.fragments.events.VideoEventoM;

import java.util.ArrayList;

/**
 * The project's R8-merged Parcelable.Creator of the event models (not a Material class: R8 put it in this
 * package). Each kind reads back what the model's writeToParcel wrote: a nested object after its presence
 * flag is read inline by its own kind.
 */
public final class EventParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Fixed at construction, this value picks the branch in both create and array.
     */
    public final int kind;

    public EventParcelCreator(int kind) {
        this.kind = kind;
    }

    private EditorValueM value(Parcel p) {
        // Example: the ints 1, 1, 0 followed by the string "x" give EditorValueM(false, "x"). A
        // leading 0 gives null and consumes only that int.
        return p.readInt() == 0 ? null : (EditorValueM) new EventParcelCreator(14).createFromParcel(p);
    }

    private Object nested(Parcel p, int kind) {
        return p.readInt() == 0 ? null : new EventParcelCreator(kind).createFromParcel(p);
    }

    @Override
    public final T createFromParcel(Parcel p) {
        // This cast is unchecked, so a T that differs from the kind's class fails only where the
        // result is used.
        return (T) create(p);
    }

    private Object create(Parcel p) {
        switch (kind) {
            case 7:
                return new AcquistoM(value(p), value(p));
            case 8:
                // The list is read before the value, matching the argument order.
                return new AltreInfoDataM((EditorLista) nested(p, 12), value(p));
            case 9:
                return new ContattiM(value(p), value(p), value(p), value(p), value(p), value(p), value(p), value(p));
            case 10:
                return new DataEOrarioM(p.readLong(), value(p), value(p));
            case 11:
                return new EditorImmagineM(p.readString(), p.readString(), p.readString());
            case 12: {
                // A zero flag still yields an EditorLista, one that wraps null.
                if (p.readInt() == 0) {
                    return new EditorLista(null);
                }
                int size = p.readInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    // readParcelable reads each element's class name first, and this class's
                    // loader resolves it.
                    list.add(p.readParcelable(EventParcelCreator.class.getClassLoader()));
                }
                return new EditorLista(list);
            }
            case 13:
                // A nullable Boolean is stored as a presence int, then 0 for false and non-zero
                // for true.
                return new EditorValueBoolean(p.readInt() == 0 ? null : Boolean.valueOf(p.readInt() != 0));
            case 14: {
                Boolean html = p.readInt() == 0 ? null : Boolean.valueOf(p.readInt() != 0);
                return new EditorValueM(html, p.readString());
            }
            case 15:
                // The long comes first, then a boolean stored as an int, then the optional parts.
                // The four nested(p, 12) calls read four separate lists, each at its own position.
                return new Event(p.readLong(), p.readInt() != 0, value(p), (AcquistoM) nested(p, 7),
                        (AltreInfoDataM) nested(p, 8), (ContattiM) nested(p, 9), value(p), value(p), value(p),
                        (EditorLista) nested(p, 12), (EditorValueBoolean) nested(p, 13), value(p),
                        (LuogoEventoM) nested(p, 18), value(p), value(p), (EditorLista) nested(p, 12),
                        (VideoEventoM) nested(p, 20), (EditorLista) nested(p, 12), (EditorLista) nested(p, 12));
            case 16: {
                long id = p.readLong();
                String link = p.readString();
                // The optional Long, with its presence int, is read only after id and link.
                return new FiltroCategoriaAssociataM(id, link, p.readInt() == 0 ? null : Long.valueOf(p.readLong()));
            }
            case 17:
                return new ImmagineM(p.readLong(), (EditorImmagineM) nested(p, 11));
            case 18:
                return new LuogoEventoM(value(p), value(p), value(p));
            case 19:
                return new TariffaM(p.readLong(), value(p), value(p));
            case 20:
                return new VideoEventoM(value(p), value(p));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final T[] newArray(int size) {
        // Same unchecked cast as createFromParcel; the array's runtime type follows the kind.
        return (T[]) array(size);
    }

    private Object[] array(int size) {
        switch (kind) {
            case 7:
                return new AcquistoM[size];
            case 8:
                return new AltreInfoDataM[size];
            case 9:
                return new ContattiM[size];
            case 10:
                return new DataEOrarioM[size];
            case 11:
                return new EditorImmagineM[size];
            case 12:
                return new EditorLista[size];
            case 13:
                return new EditorValueBoolean[size];
            case 14:
                return new EditorValueM[size];
            case 15:
                return new Event[size];
            case 16:
                return new FiltroCategoriaAssociataM[size];
            case 17:
                return new ImmagineM[size];
            case 18:
                return new LuogoEventoM[size];
            case 19:
                return new TariffaM[size];
            case 20:
                return new VideoEventoM[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
