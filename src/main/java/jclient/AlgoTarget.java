package jclient;

/**
 * What an algo trader page works on.
 */
public interface AlgoTarget {
}
