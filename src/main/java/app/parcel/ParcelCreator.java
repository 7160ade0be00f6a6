/*
 * Rebuilds objects from a Parcel for one of many types, chosen by the kind given at construction.
 * newArray maps each kind to an array of the same type, so one instance serves both calls of
 * Parcelable.Creator. Kinds 0–17 and the default read fields positionally, so their read order
 * must match the writer exactly; a nested optional object is preceded by an int flag where 0 means
 * null. Kinds 18, 19 and 22 hand the parcel to the target's own constructor, and kinds 20–21 fill
 * fields directly. Kinds 23–28 read a tagged layout through ParcelReader: a header giving the end
 * offset, then fields keyed by id, with unknown ids skipped.
 */
package app.parcel;

import convert.BooleanBytes;

import safeparcel.ParcelReader;

import state.KeyedCode;
import state.CardRepository;
import state.EntryState;
import state.RecordState;
import state.HashedResult;

import mapmodel.IconDescriptor;
import mapmodel.MapMarkerOptions;
import mapmodel.VisibleArea;

import wrapper.ObjectHandle;
import wrapper.ObjectHandles;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.dalbetro.smac_card.network.request.model.DeviceSpecifications;
import com.dalbetro.smac_card.network.request.model.LoginRequest;
import com.dalbetro.smac_card.network.request.model.OtpRequest;
import com.dalbetro.smac_card.network.request.model.ReceiptRequest;
import com.dalbetro.smac_card.network.request.model.RegistrationOtpRequest;
import com.dalbetro.smac_card.network.request.model.RegistrationRequest;
import com.dalbetro.smac_card.network.response.AuthenticatorOTPResponse;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.CustomReceipt;
import com.dalbetro.smac_card.network.response.Deducibility;
import com.dalbetro.smac_card.network.response.DiscountCampaign;
import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Merchant;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.network.response.Transaction;
import com.dalbetro.smac_card.network.response.TransactionTaxResponse;
import com.dalbetro.smac_card.network.response.UserSmac;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ErrorCodeType;
import unnamed.QRCodeResData;

/**
 * A separate instance is needed per target type, because the only state is the kind that both
 * methods switch on.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both methods; any value outside 0–28, negative ones included, falls to
     * the default branch and yields QRCodeResData.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The switch runs once per object. For the positional kinds, the parcel's read cursor
        // advances with each call, so the Java argument evaluation order (left to right) is the
        // field order on the wire.
        switch (kind) {
            case 0:
                // Branches 0–17 and the default pass the parcel to
                // Intrinsics.checkNotNullParameter before reading. Branches 18–28 read without
                // that call.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DeviceSpecifications(parcel.readString(), parcel.readString(), parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LoginRequest(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new OtpRequest(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Date comes back through readSerializable and is cast; a serialized object of
                // another class makes the cast throw ClassCastException. A null read stays null.
                return new ReceiptRequest((Date) parcel.readSerializable(), parcel.readString(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new RegistrationOtpRequest(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new RegistrationRequest(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AuthenticatorOTPResponse(parcel.readString(), parcel.readString(), parcel.readLong());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A presence flag precedes the nested object. With 0 the result holds null and
                // nothing more is read; with any other value TransactionTaxResponse.CREATOR
                // consumes the following bytes from the same parcel.
                return new ConfirmationResponse((TransactionTaxResponse) (parcel.readInt() == 0 ? null : TransactionTaxResponse.CREATOR.createFromParcel(parcel)));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CustomReceipt(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Deducibility(parcel.readInt(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DiscountCampaign(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new GasStation(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The constructor receives twenty-one strings in order, then the flag-prefixed
                // optional DiscountCampaign. Adding or removing one string read shifts every later
                // field, the flag included.
                return new Merchant(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(),
                        (DiscountCampaign) (parcel.readInt() == 0 ? null : DiscountCampaign.CREATOR.createFromParcel(parcel)));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The amount is read as a serializable Number, so any Number subclass the writer
                // stored is accepted as is.
                return new P2PQrCode(parcel.readString(), parcel.readString(), (Number) parcel.readSerializable());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int, string, Number and two strings are read in this fixed order, so the
                // writer must emit them identically.
                return new Transaction(parcel.readInt(), parcel.readString(), (Number) parcel.readSerializable(), parcel.readString(), parcel.readString());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The same presence-flag rule as kind 7 applies, here wrapping an optional
                // CustomReceipt.
                return new TransactionTaxResponse((CustomReceipt) (parcel.readInt() == 0 ? null : CustomReceipt.CREATOR.createFromParcel(parcel)));
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new UserSmac(parcel.readString());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Kind 17 is also the nested reader used by the default branch through
                // ErrorCodeType.CREATOR.
                return new ErrorCodeType(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 18:
                // RecordState and HashedResult read their own fields in their constructors. Kind
                // 21 relies on those same layouts through their CREATORs.
                return new RecordState(parcel);
            case 19:
                return new HashedResult(parcel);
            case 20: {
                // Fields are assigned directly: the key string first, then the int code. Kind 21
                // reads lists of these through KeyedCode.CREATOR.
                KeyedCode keyedCode = new KeyedCode();
                keyedCode.key = parcel.readString();
                keyedCode.code = parcel.readInt();
                return keyedCode;
            }
            case 21: {
                // The first assignments give empty or null starting values, and the reads below
                // replace each one. The parcel order is active keys, added keys, a typed
                // RecordState array, an int index, the primary key, state keys, a HashedResult
                // list and a KeyedCode list.
                CardRepository cardRepository = new CardRepository();
                cardRepository.primaryKey = null;
                cardRepository.stateKeys = new ArrayList<>();
                cardRepository.results = new ArrayList<>();
                cardRepository.activeKeys = parcel.createStringArrayList();
                cardRepository.addedKeys = parcel.createStringArrayList();
                cardRepository.records = parcel.createTypedArray(RecordState.CREATOR);
                cardRepository.recordIndex = parcel.readInt();
                cardRepository.primaryKey = parcel.readString();
                cardRepository.stateKeys = parcel.createStringArrayList();
                cardRepository.results = parcel.createTypedArrayList(HashedResult.CREATOR);
                cardRepository.keyedCodes = parcel.createTypedArrayList(KeyedCode.CREATOR);
                return cardRepository;
            }
            case 22:
                return new EntryState(parcel);
            case 23: {
                // readHeader returns the offset where this object's payload ends. The loop below
                // reads tagged fields until the cursor reaches it, so fields may appear in any
                // order.
                int end = ParcelReader.readHeader(parcel);
                // Every local holds the value used when its field id never appears. colorScheme
                // and mapType default to 0, and the nullable ones stay null.
                int colorScheme = 0;
                CameraPosition camera = null;
                Float minZoom = null;
                Float maxZoom = null;
                LatLngBounds cameraBounds = null;
                Integer backgroundColor = null;
                String mapId = null;
                // The tri-state flags start at -1 so an absent field is distinguishable from an
                // explicit false or true. Each is handed unchanged to BooleanBytes.toBoolean when
                // the options are built.
                byte zOrderOnTop = -1;
                byte useViewLifecycle = -1;
                byte zoomControls = -1;
                byte compass = -1;
                byte scrollGestures = -1;
                byte zoomGestures = -1;
                byte tiltGestures = -1;
                byte rotateGestures = -1;
                byte liteMode = -1;
                byte mapToolbar = -1;
                int mapType = 0;
                byte ambient = -1;
                byte scrollDuringRotateOrZoom = -1;
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. ParcelReader calls receive it to find
                    // the field's size.
                    int header = parcel.readInt();
                    // The low 16 bits of each header hold the field id.
                    switch ((char) header) {
                        case 2:
                            zOrderOnTop = ParcelReader.readByte(parcel, header);
                            break;
                        case 3:
                            useViewLifecycle = ParcelReader.readByte(parcel, header);
                            break;
                        case 4:
                            mapType = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            camera = (CameraPosition) ParcelReader.readParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            zoomControls = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            compass = ParcelReader.readByte(parcel, header);
                            break;
                        case 8:
                            scrollGestures = ParcelReader.readByte(parcel, header);
                            break;
                        case 9:
                            zoomGestures = ParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            tiltGestures = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            rotateGestures = ParcelReader.readByte(parcel, header);
                            break;
                        case 12:
                            liteMode = ParcelReader.readByte(parcel, header);
                            break;
                        case 14:
                            mapToolbar = ParcelReader.readByte(parcel, header);
                            break;
                        case 15:
                            ambient = ParcelReader.readByte(parcel, header);
                            break;
                        case 16:
                            minZoom = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 17:
                            maxZoom = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 18:
                            cameraBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            scrollDuringRotateOrZoom = ParcelReader.readByte(parcel, header);
                            break;
                        // Field 20 carries an optional color. A size of 0 leaves backgroundColor
                        // null and consumes no payload. Any other size is passed to checkSize with
                        // 4, the byte width of one int, before the int is read.
                        case 20: {
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                backgroundColor = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 4);
                            backgroundColor = parcel.readInt();
                            break;
                        }
                        case 21:
                            mapId = ParcelReader.readString(parcel, header);
                            break;
                        case 23:
                            colorScheme = ParcelReader.readInt(parcel, header);
                            break;
                        // Ids with no case, such as 13 or 22, are skipped by size, so extra fields
                        // from a writer do not derail the loop.
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                // checkEnd receives the end offset once the loop stops, after every field has been
                // consumed.
                ParcelReader.checkEnd(parcel, end);
                // The object is first given defaults: Z is -1 and the nullable fields are null.
                // The assignments that follow replace every one with the parsed locals, so absent
                // fields end up with the locals' initial values.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.Z = -1;
                googleMapOptions.l0 = null;
                googleMapOptions.m0 = null;
                googleMapOptions.n0 = null;
                googleMapOptions.p0 = null;
                googleMapOptions.q0 = null;
                googleMapOptions.X = BooleanBytes.toBoolean(zOrderOnTop);
                googleMapOptions.Y = BooleanBytes.toBoolean(useViewLifecycle);
                // An options parcel without id 4 therefore yields a map type of 0, not the -1 set
                // just above.
                googleMapOptions.Z = mapType;
                googleMapOptions.b0 = camera;
                googleMapOptions.c0 = BooleanBytes.toBoolean(zoomControls);
                googleMapOptions.d0 = BooleanBytes.toBoolean(compass);
                googleMapOptions.e0 = BooleanBytes.toBoolean(scrollGestures);
                googleMapOptions.f0 = BooleanBytes.toBoolean(zoomGestures);
                googleMapOptions.g0 = BooleanBytes.toBoolean(tiltGestures);
                googleMapOptions.h0 = BooleanBytes.toBoolean(rotateGestures);
                googleMapOptions.i0 = BooleanBytes.toBoolean(liteMode);
                googleMapOptions.j0 = BooleanBytes.toBoolean(mapToolbar);
                googleMapOptions.k0 = BooleanBytes.toBoolean(ambient);
                googleMapOptions.l0 = minZoom;
                googleMapOptions.m0 = maxZoom;
                googleMapOptions.n0 = cameraBounds;
                googleMapOptions.o0 = BooleanBytes.toBoolean(scrollDuringRotateOrZoom);
                googleMapOptions.p0 = backgroundColor;
                googleMapOptions.q0 = mapId;
                // A missing id 23 leaves colorScheme at 0.
                googleMapOptions.r0 = colorScheme;
                return googleMapOptions;
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                LatLng target = null;
                float zoom = 0.0f;
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits. A header whose low 16 bits are 3
                    // selects zoom, and one whose low 16 bits are 9 is skipped.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        target = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 3) {
                        zoom = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId == 4) {
                        tilt = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bearing = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Absent fields leave the target null and zoom, tilt and bearing at 0.0.
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                LatLng firstCorner = null;
                LatLng secondCorner = null;
                LatLng thirdCorner = null;
                LatLng fourthCorner = null;
                LatLngBounds bounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2–5 fill the four corner points in order and id 6 the bounds. Anything
                    // else is skipped.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstCorner = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 3) {
                        secondCorner = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 4) {
                        thirdCorner = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 5) {
                        fourthCorner = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 6) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Any corner or bounds field missing from the parcel is passed as null.
                return new VisibleArea(firstCorner, secondCorner, thirdCorner, fourthCorner, bounds);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 2 is the southwest corner and id 3 the northeast. Other ids are skipped.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        southwest = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        northeast = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // A parcel missing either id passes null for that corner to the constructor.
                return new LatLngBounds(southwest, northeast);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 is latitude and id 3 longitude, both read as doubles.
                    if (fieldId == 2) {
                        latitude = ParcelReader.readDouble(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        longitude = ParcelReader.readDouble(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // With neither field present, the result is the point at latitude 0.0 and
                // longitude 0.0.
                return new LatLng(latitude, longitude);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                IBinder iconViewBinder = null;
                String contentDescription = null;
                LatLng position = null;
                int markerType = 0;
                int collisionBehavior = 0;
                // The locals set the values used for absent fields: anchor 0,0, not draggable, not
                // visible and not flat. Info window anchor U defaults to 0.5 and alpha to 1.0.
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                float rotation = 0.0f;
                float infoWindowAnchorU = 0.5f;
                float infoWindowAnchorV = 0.0f;
                float alpha = 1.0f;
                float zIndex = 0.0f;
                float altitude = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            position = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            snippet = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            // Ids 5 and 18 carry binders, not values. Both are converted through
                            // ObjectHandles when the options object is built below.
                            iconBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            anchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            anchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            draggable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flat = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            rotation = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            infoWindowAnchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            infoWindowAnchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 14:
                            alpha = ParcelReader.readFloat(parcel, header);
                            break;
                        case 15:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        // Id 16 has no case, so it goes through skipField like any unknown id.
                        case 17:
                            markerType = ParcelReader.readInt(parcel, header);
                            break;
                        case 18:
                            iconViewBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 19:
                            collisionBehavior = ParcelReader.readInt(parcel, header);
                            break;
                        case 20:
                            contentDescription = ParcelReader.readString(parcel, header);
                            break;
                        case 21:
                            altitude = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                MapMarkerOptions mapMarkerOptions = new MapMarkerOptions(0);
                // These defaults are set first, but every field here is then overwritten by a
                // parsed local. For example, a parcel without id 9 ends with visible false, not
                // true.
                mapMarkerOptions.anchorU = 0.5f;
                mapMarkerOptions.anchorV = 1.0f;
                mapMarkerOptions.visible = true;
                mapMarkerOptions.flat = false;
                mapMarkerOptions.rotation = 0.0f;
                mapMarkerOptions.infoWindowAnchorU = 0.5f;
                mapMarkerOptions.infoWindowAnchorV = 0.0f;
                mapMarkerOptions.alpha = 1.0f;
                mapMarkerOptions.markerType = 0;
                mapMarkerOptions.position = position;
                mapMarkerOptions.title = title;
                mapMarkerOptions.snippet = snippet;
                // An icon wrapper is built only when a binder was read; without id 5 the icon
                // stays null.
                mapMarkerOptions.icon = iconBinder == null ? null : new IconDescriptor(ObjectHandles.fromBinder(iconBinder));
                mapMarkerOptions.anchorU = anchorU;
                mapMarkerOptions.anchorV = anchorV;
                mapMarkerOptions.draggable = draggable;
                mapMarkerOptions.visible = visible;
                mapMarkerOptions.flat = flat;
                mapMarkerOptions.rotation = rotation;
                mapMarkerOptions.infoWindowAnchorU = infoWindowAnchorU;
                mapMarkerOptions.infoWindowAnchorV = infoWindowAnchorV;
                mapMarkerOptions.alpha = alpha;
                mapMarkerOptions.zIndex = zIndex;
                mapMarkerOptions.collisionBehavior = collisionBehavior;
                mapMarkerOptions.markerType = markerType;
                // fromBinder is called even when no binder was read. The view is set only when a
                // non-null handle comes back, by unwrapping it and casting to View.
                ObjectHandle iconViewHandle = ObjectHandles.fromBinder(iconViewBinder);
                mapMarkerOptions.iconView = iconViewHandle == null ? null : (View) ObjectHandles.unwrap(iconViewHandle);
                mapMarkerOptions.contentDescription = contentDescription;
                mapMarkerOptions.altitude = altitude;
                return mapMarkerOptions;
            }
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The default branch reads a string, then an ErrorCodeType behind the same int
                // presence flag (0 gives null).
                return new QRCodeResData(parcel.readString(),
                        (ErrorCodeType) (parcel.readInt() == 0 ? null : ErrorCodeType.CREATOR.createFromParcel(parcel)));
        }
    }

    /**
     * Each kind returns an array of the same type that createFromParcel builds for it, so typed
     * array reads get the right element class. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new DeviceSpecifications[size];
            case 1:
                return new LoginRequest[size];
            case 2:
                return new OtpRequest[size];
            case 3:
                return new ReceiptRequest[size];
            case 4:
                return new RegistrationOtpRequest[size];
            case 5:
                return new RegistrationRequest[size];
            case 6:
                return new AuthenticatorOTPResponse[size];
            case 7:
                return new ConfirmationResponse[size];
            case 8:
                return new CustomReceipt[size];
            case 9:
                return new Deducibility[size];
            case 10:
                return new DiscountCampaign[size];
            case 11:
                return new GasStation[size];
            case 12:
                return new Merchant[size];
            case 13:
                return new P2PQrCode[size];
            case 14:
                return new Transaction[size];
            case 15:
                return new TransactionTaxResponse[size];
            case 16:
                return new UserSmac[size];
            case 17:
                return new ErrorCodeType[size];
            case 18:
                return new RecordState[size];
            case 19:
                return new HashedResult[size];
            case 20:
                return new KeyedCode[size];
            case 21:
                return new CardRepository[size];
            case 22:
                return new EntryState[size];
            case 23:
                return new GoogleMapOptions[size];
            case 24:
                return new CameraPosition[size];
            case 25:
                return new VisibleArea[size];
            case 26:
                return new LatLngBounds[size];
            case 27:
                return new LatLng[size];
            case 28:
                return new MapMarkerOptions[size];
            // The default mirrors createFromParcel's default, so any unmatched kind pairs
            // QRCodeResData objects with QRCodeResData arrays.
            default:
                return new QRCodeResData[size];
        }
    }
}
