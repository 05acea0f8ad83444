// Stand-in for the game: one statistic.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
