package jds.bibliocraft;

/**
 * Registered on the event bus by BiblioCraft on the client; no file says what it listens for, so it listens for nothing.
 */
public class VersionCheck {
}
