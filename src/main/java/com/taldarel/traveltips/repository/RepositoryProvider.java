/*
 * Hands out one lazily created instance per repository class through static getters. All of them
 * go through one shared provider, whose map caches the instances.
 */
package com.taldarel.traveltips.repository;

import java.util.HashMap;

public class RepositoryProvider {

    private static RepositoryProvider instance;
    private HashMap<Class<? extends BaseRepository>, BaseRepository> repositories =
            new HashMap<Class<? extends BaseRepository>, BaseRepository>();

    /**
     * Synchronized so concurrent callers can't create two instances of one class. If newInstance
     * fails, the error is printed and null is returned; nothing is cached, so the next call tries
     * again.
     */
    private synchronized BaseRepository getOrCreate(Class<? extends BaseRepository> clazz){
        BaseRepository repository = repositories.get(clazz);

        if (repository == null){
            try {
                repository =  clazz.newInstance();
                repositories.put(clazz, repository);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return repository;
    }

    public static SpotRepository getSpotRepository(){
        return (SpotRepository) getInstance().getOrCreate(SpotRepository.class);
    }

    public static TipsRepository getTipsRepository(){
        return (TipsRepository) getInstance().getOrCreate(TipsRepository.class);
    }


    public static RouteRepository getRouteRepository(){
        return (RouteRepository) getInstance().getOrCreate(RouteRepository.class);
    }


    /**
     * Creates the provider on first use; the second null check inside the lock stops two threads
     * from both constructing it.
     */
    private static RepositoryProvider getInstance(){
        if (instance == null){
            synchronized (RepositoryProvider.class){
                if (instance == null){
                    instance = new RepositoryProvider();
                }
            }
        }
        return instance;
    }

}
