package com.talbetec.keepsake.siphon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.item.Item;

/**
 * Fractional carry for a weakened siphon. Every pass adds a fraction of the stack's count as debt, and that debt
 * accumulates until a whole item can be diverted.
 *
 * <p>Balances are keyed per owner and per item. They are kept in memory only and are not persisted.
 */
public final class TitheLedger {

    /** Upper bound for any stored balance. */
    private static final double MAX_BALANCE = 8.0;

    /** Tolerates float drift so a balance landing on 0.9999999 settles instead of carrying forever. */
    private static final double EPSILON = 1.0e-9;

    /**
     * A plain HashMap; every access goes through the synchronized methods.
     */
    private static final Map<UUID, Map<Item, Double>> BALANCES = new HashMap<>();

    private TitheLedger() {}

    /**
     * Add {@code count * rate} of debt and levy the whole items it now covers, capped at what's in the stack.
     * Returns how many to divert.
     */
    public static synchronized int take(UUID ownerId, Item item, int count, double rate) {
        Map<Item, Double> owed = BALANCES.computeIfAbsent(ownerId, id -> new HashMap<>());
        double balance = owed.getOrDefault(item, 0.0) + count * rate;
        // Only whole items are levied, and the fraction stays as debt. Example: rate 0.3 on a
        // count of 2 adds 0.6, and a prior 0.6 makes 1.2, so 1 is taken and 0.2 is carried.
        int taken = Math.min((int) (balance + EPSILON), count);
        // Debt the stack couldn't cover is carried over, but anything above MAX_BALANCE is
        // dropped.
        owed.put(item, Math.min(balance - taken, MAX_BALANCE));
        return taken;
    }

    /**
     * Credit items back to the ledger, e.g. ones that were taken but could not be inserted. Non-positive amounts
     * are ignored.
     */
    public static synchronized void refund(UUID ownerId, Item item, int amount) {
        if (amount <= 0) return;
        Map<Item, Double> owed = BALANCES.computeIfAbsent(ownerId, id -> new HashMap<>());
        owed.merge(item, (double) amount, (existing, incoming) -> Math.min(existing + incoming, MAX_BALANCE));
    }
}
