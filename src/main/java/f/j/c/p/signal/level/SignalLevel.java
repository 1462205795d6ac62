/*
 * Signal grades from worst to best; SignalComponent picks one by ordinal, so the order matters.
 */
package f.j.c.p.signal.level;

/**
 * 信号等级
 */
public enum SignalLevel {
    VeryBad,
    Bad,
    Normal,
    Good,
    VeryGood;
}
