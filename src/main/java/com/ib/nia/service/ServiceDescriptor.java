package com.ib.nia.service;

/**
 * The type of a service, known by its name; descriptors of one name are equal.
 */
public class ServiceDescriptor {
	private final String name;

	public ServiceDescriptor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Orders descriptors by name. */
	public int compareWith(ServiceDescriptor other) {
		return name.compareTo(other.name);
	}

	public boolean equals(Object o) {
		return o instanceof ServiceDescriptor && ((ServiceDescriptor) o).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
