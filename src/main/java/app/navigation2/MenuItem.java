package app.navigation2;

/** The entries of the profile menu, in the order of their titles and icons (MenuAdapter). */
public enum MenuItem {
    PROFILE,
    PASSWORD,
    PRIVACY,
    BLOCK,
    UNLOCK,
    CONTACTS,
    LOGOUT,
    DELETE_USER,
    FINGERPRINT
}
