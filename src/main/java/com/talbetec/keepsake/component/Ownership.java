package com.talbetec.keepsake.component;

import java.util.UUID;

/** An item's seal; the nil UUID marks an item no player has claimed yet. */
public record Ownership(UUID ownerId, String ownerName) {

    public boolean isPlaceholder() {
        return new UUID(0L, 0L).equals(ownerId);
    }
}
