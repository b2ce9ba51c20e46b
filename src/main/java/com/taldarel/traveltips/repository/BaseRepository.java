/*
 * Common supertype that RepositoryProvider uses to key and cache repository instances.
 */
package com.taldarel.traveltips.repository;

public abstract class BaseRepository {
}
