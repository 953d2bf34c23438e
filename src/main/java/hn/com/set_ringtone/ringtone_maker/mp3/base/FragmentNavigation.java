/*
 * An empty interface that declares no methods and serves only as a type.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base;

public interface FragmentNavigation {
}
