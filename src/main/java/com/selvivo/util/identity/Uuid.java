package com.selvivo.util.identity;

import java.util.UUID;

/**
 * A unique identifier, such as a document id.
 *
 */
public class Uuid {
    private String id = null;

    /**
     * This constructor makes a new unique id.
     */
    public Uuid() {
        // A random UUID in its 36-character string form, fixed once made.
        id = UUID.randomUUID().toString();
    }

    public String toString() {
        return id;
    }
}
