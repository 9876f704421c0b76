package androidx.room.rxjava3;

/**
 * Stand-in for androidx.room:room-rxjava3 (not served by any registry): room-compiler only checks that this
 * class exists before it writes DAO methods that return Completable or Maybe.
 */
public final class RxRoom {
    private RxRoom() {
    }
}
