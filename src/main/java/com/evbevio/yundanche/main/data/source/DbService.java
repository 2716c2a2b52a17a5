/*
 * Holds one process-wide greenDAO session on the "bicycle-db" database and uses it for the Ticket
 * reads and writes. The constructor opens the writable database once through DevOpenHelper, which
 * in greenDAO drops and recreates all tables when the schema version changes. Paged queries filter
 * by status, batch writes replace rows by key in one transaction, and single updates go by primary
 * key.
 */
package com.evbevio.yundanche.main.data.source;

import android.content.Context;

import com.evbevio.yundanche.dao.DaoMaster;
import com.evbevio.yundanche.dao.DaoSession;
import com.evbevio.yundanche.dao.TicketDao;
import com.evbevio.yundanche.ucenter.model.Ticket;

import java.util.List;

public class DbService {

    private static volatile DbService instance;

    private static final String DB_NAME = "bicycle-db";

    private DaoSession mDaoSession;

    private DbService(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = daoMaster.newSession();
    }


    /**
     * Double-checked locking on the volatile field builds the instance at most once. It keeps only
     * the application context, and any context passed on later calls is ignored.
     */
    public static DbService getInstance(Context context) {
        if (instance == null) {
            synchronized (DbService.class) {
                if (instance == null) {
                    instance = new DbService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * pageIndex counts from 1: page 1 of size 10 gives offset 0, and page 3 gives offset 20.
     */
    public List<Ticket> queryTicketList(int status, int pageIndex, int pageSize) {
        TicketDao ticketDao = mDaoSession.getTicketDao();
        int offset = (pageIndex - 1) * pageSize;
        return ticketDao.queryBuilder()
                .where(TicketDao.Properties.Status.eq(status))
                .offset(offset)
                .limit(pageSize)
                .list();
    }

    /**
     * The whole array is written in one transaction, and rows with an existing key are
     * overwritten.
     */
    public void insertOrReplaceTicket(Ticket[] tickets) {
        TicketDao ticketDao = mDaoSession.getTicketDao();
        ticketDao.insertOrReplaceInTx(tickets);
    }

    /**
     * Finds the row by the ticket's primary key and overwrites all its columns.
     */
    public void replaceTicket(Ticket ticket) {
        TicketDao ticketDao = mDaoSession.getTicketDao();
        ticketDao.update(ticket);
    }

}
