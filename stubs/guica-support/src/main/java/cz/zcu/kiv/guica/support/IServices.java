package cz.zcu.kiv.guica.support;

/**
 * Stand-in for the GUICA host's services interface: the event-log provider looks it up by name
 * (filter "(Type=GUICA service)") and calls none of its members.
 */
public interface IServices {
}
