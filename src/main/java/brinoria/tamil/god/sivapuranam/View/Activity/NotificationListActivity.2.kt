package brinoria.tamil.god.sivapuranam.View.Activity

import java.util.ArrayList

import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity

var RecylerAdapter: NotificationListActivity.recylerAdapter? = null

var checkall = false
var sizee = 0
val notiList = ArrayList<NotificationEntity>()
val allnotiList = ArrayList<NotificationEntity>()
