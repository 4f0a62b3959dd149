/*
 * Declares an empty generic interface with type parameter Q.
 */
package app.types

interface GenericContainer<Q>
