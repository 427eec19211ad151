package cz.zcu.kiv.lipka.uur.exams.table4fx;

/**
 * Slots of a ship that a module can fill; UNKNOWN fills none.
 */
public enum ModuleType {
    POD, PAYLOAD, FUEL_TANK, ENGINE, AERODYNAMICS, UNKNOWN
}
